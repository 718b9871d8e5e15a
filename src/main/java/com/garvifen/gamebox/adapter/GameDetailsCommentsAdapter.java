/*
 * Binds each comment row: author, avatar, VIP badge, text, time, reply count, a nested list of
 * replies, reward coins and a like button. The like button sends a background request through
 * GetDataImpl with the adapter's gid and ish5 plus the comment id. On success it updates both the
 * views and the bound item, so a later rebind shows the new count and the liked icon. Counts
 * arrive as strings and are parsed as decimal integers wherever arithmetic or comparison is
 * needed.
 */
package com.garvifen.gamebox.adapter;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.ABResult;
import com.garvifen.gamebox.domain.CommentsResult;
import com.garvifen.gamebox.network.GetDataImpl;
import com.garvifen.gamebox.util.Util;
import com.garvifen.gamebox.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists comments under a game; gid and ish5 are sent with every like request.
 */
public class GameDetailsCommentsAdapter extends BaseQuickAdapter<CommentsResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Game id sent with each like request; it stays fixed for the adapter's lifetime.
     */
    private String gid;
    /**
     * Passed through to likeCommentUrl. It is false unless the four-argument constructor is used.
     */
    private boolean ish5 = false;

    public GameDetailsCommentsAdapter(int layoutResId, @Nullable List<CommentsResult.CBean.ListsBean> data, String gid) {
        super(layoutResId, data);
        this.gid = gid;
    }

    public GameDetailsCommentsAdapter(int layoutResId, @Nullable List<CommentsResult.CBean.ListsBean> data, String gid, boolean ish5) {
        super(layoutResId, data);
        this.gid = gid;
        this.ish5 = ish5;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, CommentsResult.CBean.ListsBean item) {
        // Empty list handed to the reply adapter when the comment has no replies, so the nested
        // list still gets an adapter.
        List<CommentsResult.CBean.ListsBean.listscomments> temp = new ArrayList<>();
        AppCompatRatingBar ratingbar = baseViewHolder.getView(R.id.ratingbar);
        // The rating bar is hidden for every comment row.
        ratingbar.setVisibility(View.GONE);
        baseViewHolder.setText(R.id.rv_comments_tv_username, item.getFull_name());
        baseViewHolder.setText(R.id.rv_comments_tv_comments, item.getContent());
        baseViewHolder.setText(R.id.rv_comments_tv_time, item.getCreatetime());
        baseViewHolder.setText(R.id.comment_num, item.getNumber_reply());
        CircleImageView imageView = baseViewHolder.getView(R.id.rv_comments_iv_usericon);
        Glide.with(getContext())
                .load(item.getAvatar())
                .apply(new RequestOptions()
                        .error(R.drawable.ic_user)
                        .placeholder(R.drawable.ic_user))
                .into(imageView);
        // Level -1 skips the badge. Levels 0 to 5 pick wan_vip_1 to wan_vip_6, so level 2 shows
        // wan_vip_3, and any other value leaves the image as it was.
        if (item.getSupermemberlevel() != -1) {
            ImageView ivVip = baseViewHolder.getView(R.id.rv_comments_iv_vip);
            switch (item.getSupermemberlevel()) {
                case 0:
                    ivVip.setImageResource(R.mipmap.wan_vip_1);
                    break;
                case 1:
                    ivVip.setImageResource(R.mipmap.wan_vip_2);
                    break;
                case 2:
                    ivVip.setImageResource(R.mipmap.wan_vip_3);
                    break;
                case 3:
                    ivVip.setImageResource(R.mipmap.wan_vip_4);
                    break;
                case 4:
                    ivVip.setImageResource(R.mipmap.wan_vip_5);
                    break;
                case 5:
                    ivVip.setImageResource(R.mipmap.wan_vip_6);
                    break;
            }
        }

        // A non-null reply list shows the reply block with a vertical list of those replies, and a
        // null list hides it. Both paths give the RecyclerView a new adapter and layout manager on
        // every bind.
        if (item.getListscomments() != null) {

            List<CommentsResult.CBean.ListsBean.listscomments> lists = item.getListscomments();
            baseViewHolder.getView(R.id.ll_reply).setVisibility(View.VISIBLE);
            RecyclerView recyclerReply = baseViewHolder.getView(R.id.rv_reply);

            CommetReplayAdapter replayAdapter = new CommetReplayAdapter(lists);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerReply.setLayoutManager(linearLayoutManager);
            recyclerReply.setAdapter(replayAdapter);
        } else {

            baseViewHolder.getView(R.id.ll_reply).setVisibility(View.GONE);
            RecyclerView recyclerReply = baseViewHolder.getView(R.id.rv_reply);
            CommetReplayAdapter replayAdapter = new CommetReplayAdapter(temp);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerReply.setLayoutManager(linearLayoutManager);
            recyclerReply.setAdapter(replayAdapter);
        }

        // tv_reply_num appears only for four or more replies. For example, "0" or "3" hide it,
        // while "4" or "12" show it. The value must be a decimal integer string for the
        // comparison.
        if (!item.getNumber_reply().equals("0")) {
            if (Integer.valueOf(item.getNumber_reply()) < 4) {
                baseViewHolder.getView(R.id.tv_reply_num).setVisibility(View.GONE);
            } else {
                baseViewHolder.getView(R.id.tv_reply_num).setVisibility(View.VISIBLE);
            }

        } else {
            baseViewHolder.getView(R.id.tv_reply_num).setVisibility(View.GONE);
        }
        // A non-zero score shows the reward block with the score as its text, and "0" hides it.
        if (item.getScore() != null) {
            if (!item.getScore().equals("0")) {
                baseViewHolder.getView(R.id.rl_reward).setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.rv_comments_tv_coin, item.getScore());
            } else {
                baseViewHolder.getView(R.id.rl_reward).setVisibility(View.GONE);
            }
        }
        TextView tvLikeNum = baseViewHolder.getView(R.id.comment_item_like_num);
        tvLikeNum.setText(item.getGood());
        ImageView imageViewLike = baseViewHolder.getView(R.id.comment_item_like);
        // An isgood of 1 draws the selected like icon; any other value draws the plain one.
        if (item.getIsgood() == 1) {
            imageViewLike.setImageResource(R.mipmap.ic_new_game_comment_like_select);
        } else {
            imageViewLike.setImageResource(R.mipmap.ic_new_game_comment_like);
        }
        LinearLayout llLikeParent = baseViewHolder.getView(R.id.comment_item_like_parent);

        llLikeParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The request runs in doInBackground, off the main thread. onPostExecute runs on
                // the main thread, where the views may be changed.
                new AsyncTask<Void, Void, ABResult>() {
                    @Override
                    protected ABResult doInBackground(Void... voids) {

                        return GetDataImpl.getInstance(getContext()).likeCommentUrl(ish5, gid, item.getId());
                    }

                    @Override
                    protected void onPostExecute(ABResult result) {
                        super.onPostExecute(result);
                        // A null result ends handling without any message or change.
                        if (result == null) return;
                        // Code "1" counts as success: the icon switches, message b is toasted, and
                        // the like count rises by one in both the TextView and the item. For
                        // example, good "12" becomes "13" and isgood becomes 1. Any other code
                        // only toasts b.
                        if (result.getA().equals("1")) {
                            imageViewLike.setImageResource(R.mipmap.ic_new_game_comment_like_select);
                            Util.toast(getContext(), result.getB());
                            int num = Integer.parseInt(item.getGood());
                            tvLikeNum.setText(num+1+"");
                            item.setGood(num+1+"");
                            item.setIsgood(1);

                        } else {
                            Util.toast(getContext(), result.getB());
                        }

                    }
                }.execute();

            }
        });

    }
}
