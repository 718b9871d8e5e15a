/*
 * Binds topic reply rows; an item with null content is shown as a no-data view instead of a reply.
 * Other items get the avatar, vip icon, time, name, reply and like counts, an optional reward tag
 * and a like icon. Tapping the like icon sends setTopicCommentGood through NetWork and handles the
 * answer in its callback. Content over 100 characters is cut to a 100-character synopsis that
 * toggles to the full text on tap.
 */
package com.garvifen.gamebox.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.ABResult;
import com.garvifen.gamebox.domain.TopicResult;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import okhttp3.Request;

public class TopicReplyAdapter extends BaseQuickAdapter<TopicResult.CommentsBean, BaseViewHolder>
        implements LoadMoreModule {
    /**
     * The given layout must hold both the no-data view and the reply views that convert looks up.
     */
    public TopicReplyAdapter(int layoutResId, List<TopicResult.CommentsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TopicResult.CommentsBean item) {
        // A null-content item only swaps the two views' visibility; none of the reply fields are
        // bound for it.
        if (item.getContent() == null) {
            helper.setVisible(R.id.iv_no_data,true);
            helper.setVisible(R.id.topic_reply,false);
        }else {

            // circleCrop draws the avatar as a circle, and the default user icon stands in while
            // loading and on error.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_user)
                    .error(R.drawable.ic_user)
                    .circleCrop();
            Glide.with(getContext()).load(item.getHead()).apply(options).into((ImageView) helper.getView(R.id.user_icon));


            //vip标识
            int vipImg = 0;
            switch (item.getSvip()) {
                case 0:

                    vipImg = R.mipmap.wan_vip_1;
                    break;

                case 1:

                    vipImg = R.mipmap.wan_vip_2;
                    break;

                case 2:

                    vipImg = R.mipmap.wan_vip_3;
                    break;

                case 3:

                    vipImg = R.mipmap.wan_vip_4;
                    break;

                case 4:

                    vipImg = R.mipmap.wan_vip_5;
                    break;

                case 5:

                    vipImg = R.mipmap.wan_vip_6;
                    break;

            }

            helper.setVisible(R.id.iv_no_data,false);
            helper.setVisible(R.id.topic_reply,true);
            helper.setText(R.id.reply_time, item.getCreatetime());
            helper.setText(R.id.user_name, item.getFull_name());
            // The reply count and the like count are read from the interaction bar, so it must not
            // be null for a content item.
            helper.setText(R.id.reply_num, item.getInteraction_bar().getCount());

            helper.setText(R.id.like_num, item.getInteraction_bar().getGood());
            helper.setImageResource(R.id.user_vip, vipImg);

            // Only the exact text "0" hides the reward tag; any other score shows it, so "20"
            // shows "20金币".
            if ("0".equals(item.getScore())) {
                helper.setVisible(R.id.tv_reward, false);
            } else {
                helper.setVisible(R.id.tv_reward, true);
                helper.setText(R.id.tv_reward, item.getScore() + "金币");
            }
            // A flag of 1 shows the selected icon and any other value shows the plain one,
            // resetting a recycled row.
            if (item.getIsGood() == 1) {
                helper.setImageResource(R.id.iv_like, R.mipmap.ic_new_game_comment_like_select);
            } else {
                helper.setImageResource(R.id.iv_like, R.mipmap.ic_new_game_comment_like);
            }
            // A fresh listener replaces the previous item's on each bind, and it closes over this
            // bind's item and holder.
            helper.getView(R.id.iv_like).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This reads the item's flag, which the success path sets, so a second tap
                    // sends no request.
                    if (item.getIsGood() == 1) {
                        Toast.makeText(getContext(), "你已经点过赞了哦", Toast.LENGTH_SHORT).show();
                    } else {
                        NetWork.getInstance().setTopicCommentGood(item.getId(), new OkHttpClientManager.ResultCallback<ABResult>() {
                            @Override
                            public void onResponse(ABResult response) {
                                if (response != null) {
                                    Toast.makeText(getContext(), response.getB(), Toast.LENGTH_SHORT).show();
                                    // The row is restyled only while its holder still shows this
                                    // item.
                                    boolean shown = getItemOrNull(helper.getAdapterPosition() - getHeaderLayoutCount()) == item;
                                    if ("1".equals(response.getA())) {
                                        // Counts from the item's good field, which can differ from
                                        // the interaction bar's good shown in like_num. A value of
                                        // "12" displays 13. Non-numeric text throws. The item keeps
                                        // the like and the count for later binds.
                                        int likeNum = Integer.valueOf(item.getGood()) + 1;
                                        item.setIsGood(1);
                                        item.getInteraction_bar().setGood(likeNum + "");
                                        if (shown) helper.setImageResource(R.id.iv_like, R.mipmap.ic_new_game_comment_like_select).setText(R.id.like_num, likeNum + "");
                                    } else if (shown) {
                                        // A non-success answer puts the plain icon back when the
                                        // row still shows this item; the count is left as it was.
                                        helper.setImageResource(R.id.iv_like, R.mipmap.ic_new_game_comment_like);
                                    }
                                }
                            }

                            // A failure is told with a toast; the icon and count stay unchanged.
                            @Override
                            public void onError(Request request, Exception e) {
                                Toast.makeText(getContext(), "点赞失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            });

            // Content of up to 100 characters is shown whole.
            if (item.getContent().length() < 101) {   //全文显示
                helper.setText(R.id.comment_content, item.getContent());
                helper.getView(R.id.content_more).setVisibility(View.GONE);
                // A recycled row drops the toggle a long reply set, and taps go to the row again.
                helper.getView(R.id.comment_content).setOnClickListener(null);
                helper.getView(R.id.comment_content).setClickable(false);
            } else {  //截断显示，点击展开或收起
                // 97 characters plus "..." make a 100-character synopsis, so a 150-character reply
                // shows its first 97 characters and the ellipsis.
                final String synopsis = item.getContent().substring(0, 97) + "...";
                final SpannableString ss_synopsis = new SpannableString(synopsis);
                // The span colors only the last three characters, the ellipsis, in the primary
                // color.
                ss_synopsis.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorPrimary)),
                        synopsis.length() - 3, synopsis.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.comment_content, ss_synopsis)
                        .setVisible(R.id.content_more, true);
                // Both the content text and the more view share this listener, so a tap on either
                // one toggles the text.
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // toString drops the span, so the shown text equals the plain synopsis
                        // only while collapsed; a match expands to the full text and hides more,
                        // otherwise the synopsis comes back and more shows.
                        if (((TextView) helper.getView(R.id.comment_content)).getText().toString().equals(synopsis)) {
                            helper.setText(R.id.comment_content, item.getContent());
                            helper.getView(R.id.content_more).setVisibility(View.GONE);
                        } else {
                            helper.setText(R.id.comment_content, ss_synopsis);
                            helper.getView(R.id.content_more).setVisibility(View.VISIBLE);
                        }
                    }
                };
                helper.getView(R.id.comment_content).setOnClickListener(onClickListener);
                helper.getView(R.id.content_more).setOnClickListener(onClickListener);
            }
        }
    }
}
