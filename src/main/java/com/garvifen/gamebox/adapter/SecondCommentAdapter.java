/*
 * Binds one reply row per comment: the avatar, the name, content, time and like count texts, a vip
 * icon chosen by level, and a like icon chosen by the item's isgood flag. Tapping the like area
 * runs likeCommentUrl on a background AsyncTask with this adapter's ish5 and gid and the comment
 * id. The result is handled back on the main thread: a "1" code writes the like and the new count
 * into the item, and restyles the row when it still shows that item. Every result gets a toast
 * with its message. LoadMoreModule lets the list page in more replies.
 */
package com.garvifen.gamebox.adapter;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import java.util.List;

public class SecondCommentAdapter extends BaseQuickAdapter<CommentsResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * False unless the three-argument constructor sets it; it is passed unchanged as the first
     * argument of every like request.
     */
    private boolean ish5 = false;
    /**
     * Sent with every like request from this adapter, next to the comment's own id.
     */
    private String gid;

    public SecondCommentAdapter(List<CommentsResult.CBean.ListsBean> data,String gid) {
        super(R.layout.item_second_comments, data);
        this.gid = gid;
    }

    public SecondCommentAdapter(List<CommentsResult.CBean.ListsBean> data, String gid,boolean ish5) {
        super(R.layout.item_second_comments, data);
        this.ish5 = ish5;
        this.gid = gid;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentsResult.CBean.ListsBean item) {
        //加载评论用户头像
        CircleImageView usericon = helper.getView(R.id.rv_comments_iv_usericon);
        // Both placeholder and error are the default user icon, so a row whose avatar is loading
        // or fails to load still shows an icon.
        Glide.with(getContext())
                .asBitmap()
                .load(item.getAvatar())
                .apply(new RequestOptions().placeholder(R.drawable.ic_user).error(R.drawable.ic_user))
                .into(usericon);

        // The like count is shown as the item's raw good text; the like handler later parses this
        // same text.
        helper.setText(R.id.rv_comments_tv_username, item.getFull_name())
                .setText(R.id.rv_comments_tv_comments, item.getContent())
                .setText(R.id.rv_comments_tv_time, item.getCreatetime())
        .setText(R.id.comment_item_like_num, item.getGood());

        //vip标识
        ImageView userVip = helper.getView(R.id.rv_comments_iv_vip);
        // Levels 0 to 5 map to the six vip icons; any other level clears the icon.
        switch (item.getSupermemberlevel()) {
            case 0:

                userVip.setImageResource(R.mipmap.wan_vip_1);
                break;

            case 1:

                userVip.setImageResource(R.mipmap.wan_vip_2);
                break;

            case 2:

                userVip.setImageResource(R.mipmap.wan_vip_3);
                break;

            case 3:

                userVip.setImageResource(R.mipmap.wan_vip_4);
                break;

            case 4:

                userVip.setImageResource(R.mipmap.wan_vip_5);
                break;

            case 5:

                userVip.setImageResource(R.mipmap.wan_vip_6);
                break;

            default:
                userVip.setImageResource(0);
                break;
        }

       TextView tvLike = helper.getView(R.id.comment_item_like_num);
        ImageView imgLike = helper.getView(R.id.comment_item_like);
        // Only a flag of 1 shows the selected icon; any other value sets the plain one, so a
        // recycled holder never keeps an old liked state.
        if (item.getIsgood()==1){
            imgLike.setImageResource(R.mipmap.ic_new_game_comment_like_select);
        }else {
            imgLike.setImageResource(R.mipmap.ic_new_game_comment_like);
        }
        LinearLayout likeParent = helper.getView(R.id.comment_item_like_parent);
        // A new listener is set on each bind, replacing the one a recycled holder had for an
        // earlier item; each tap starts its own request.
        likeParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // doInBackground runs off the main thread for the network call, and onPostExecute
                // runs on the main thread, where the views can be changed.
                new AsyncTask<Void, Void, ABResult>() {

                    @Override
                    protected ABResult doInBackground(Void... params) {
                        // The item, tvLike and imgLike are the ones captured in this bind, not
                        // looked up again when the result arrives.
                        return GetDataImpl.getInstance(getContext()).likeCommentUrl(ish5, gid, item.getId());
                    }

                    @Override
                    protected void onPostExecute(ABResult result) {
                        super.onPostExecute(result);
                        // A null result (no answer) ends the like with no message.
                        if (result == null) return;
                        // The row is restyled only while its holder still shows this comment.
                        boolean shown = getItemOrNull(helper.getAdapterPosition() - getHeaderLayoutCount()) == item;
                        if (result.getA().equals("1")) {
                            if (shown) imgLike.setImageResource(R.mipmap.ic_new_game_comment_like_select);
                            Util.toast(getContext(),result.getB());
                            // The count is parsed from the item's text, so "7" becomes 8 both on
                            // screen and in the item; text that is not a number throws
                            // NumberFormatException.
                            int num = Integer.parseInt(item.getGood());
                            if (shown) tvLike.setText((num+1)+"");
                            // The like flag and count are written back to the item, so a later
                            // rebind shows both.
                            item.setIsgood(1);
                            item.setGood((num+1)+"");
                        } else {
                            // Any code other than "1" only shows the message; the icon, count and
                            // item stay as they were.
                            Util.toast(getContext(),result.getB());
                        }

                    }

                }.execute();

            }
        });
    }

}
