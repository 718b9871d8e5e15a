/*
 * Binds the replies under a topic comment into list rows, and lets the user like a reply or expand
 * a long one. BaseQuickAdapter calls convert for each bound row. A reply with null content shows
 * only a no-data image; any other reply fills the row from its avatar, VIP level, time, name,
 * counts and reward score. The like and expand listeners are set again on every bind and hold both
 * the holder and the item. A successful like is written back into the item, so later binds show
 * it. Implementing LoadMoreModule turns on the library's load-more support for this adapter.
 */
package com.garvifen.gamebox.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.ABResult;
import com.garvifen.gamebox.domain.TopicCommentDetail;
import com.garvifen.gamebox.network.NetWork;
import com.garvifen.gamebox.network.OkHttpClientManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import okhttp3.Request;

public class TopicSecondReplyAdapter extends BaseQuickAdapter<TopicCommentDetail.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * The caller supplies the row layout, and it must contain every view id that convert uses.
     */
    public TopicSecondReplyAdapter(int layoutResId, @Nullable List<TopicCommentDetail.CBean.ListsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicCommentDetail.CBean.ListsBean item) {
        // A reply with null content gets only the no-data image and a hidden reply block. Nothing
        // else in the row is set, so its other views keep whatever an earlier bind left in them.
        if (item.getContent() == null) {
            helper.setVisible(R.id.iv_no_data,true)
                    .setVisible(R.id.topic_reply,false);
        } else {
            // The default user icon shows while the avatar loads and also when loading fails. The
            // avatar is cropped to a circle.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_user)
                    .error(R.drawable.ic_user)
                    .circleCrop();
            Glide.with(getContext())
                    .load(item.getAvatar())
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.user_icon));
            int vipIcon;
            // Levels 0 to 5 map to wan_vip_1 to wan_vip_6, so svip 2 shows wan_vip_3. Any other
            // level passes resource id 0 to the badge view.
            switch (item.getSvip()) {
                case 0:
                    vipIcon = R.mipmap.wan_vip_1;
                    break;
                case 1:
                    vipIcon = R.mipmap.wan_vip_2;
                    break;
                case 2:
                    vipIcon = R.mipmap.wan_vip_3;
                    break;
                case 3:
                    vipIcon = R.mipmap.wan_vip_4;
                    break;
                case 4:
                    vipIcon = R.mipmap.wan_vip_5;
                    break;
                case 5:
                    vipIcon = R.mipmap.wan_vip_6;
                    break;
                default:
                    vipIcon = 0;
                    break;
            }
            // The reply icon and reply count stay hidden in this list, even though the count text
            // is still set. Time, name and like count are shown as the item stores them.
            helper.setVisible(R.id.iv_no_data,false)
                    .setVisible(R.id.topic_reply,true)
                    .setVisible(R.id.iv_reply,false)
                    .setVisible(R.id.reply_num,false)
                    .setText(R.id.reply_time, item.getCreatetime())
                    .setText(R.id.user_name, item.getFull_name())
                    .setText(R.id.reply_num, item.getNumber_reply())
                    .setText(R.id.like_num, item.getGood())
                    .setImageResource(R.id.user_vip, vipIcon);
            // Only an isgood value of 1 shows the selected like icon. Setting the icon in both
            // branches resets a recycled row.
            if (item.getIsgood() == 1) {
                helper.setImageResource(R.id.iv_like, R.mipmap.ic_new_game_comment_like_select);
            } else {
                helper.setImageResource(R.id.iv_like, R.mipmap.ic_new_game_comment_like);
            }
            // A nonzero score shows as the amount followed by 金币, so 50 gives "50金币". A score of
            // zero clears and hides the label, which also resets a recycled row.
            if (item.getScore() != 0) {
                helper.setText(R.id.tv_reward,item.getScore()+"金币").setGone(R.id.tv_reward,false);
            }else {
                helper.setText(R.id.tv_reward,"").setGone(R.id.tv_reward,true);
            }
            // The click state is read from the item, which a successful like updates, so a second
            // tap sends no request.
            helper.getView(R.id.iv_like).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getIsgood() == 1) {
                        Toast.makeText(getContext(),"你已经点过赞了哦",Toast.LENGTH_SHORT).show();
                    } else {
                        // A network error is told with a toast and leaves the icon and count
                        // unchanged.
                        NetWork.getInstance().setTopicCommentGood(item.getId(), new OkHttpClientManager.ResultCallback<ABResult>() {
                            @Override
                            public void onError(Request request, Exception e) {
                                Toast.makeText(getContext(),"点赞失败",Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(ABResult result) {
                                // A null result shows no toast and changes neither the item nor
                                // the row.
                                if (result != null) {
                                    Toast.makeText(getContext(),result.getB(),Toast.LENGTH_SHORT).show();
                                    // The row is restyled only while its holder still shows this
                                    // reply.
                                    boolean shown = getItemOrNull(helper.getAdapterPosition() - getHeaderLayoutCount()) == item;
                                    // Only a result code of "1" counts as success; the count shown
                                    // is the stored count plus one, e.g. "12" becomes "13", and the
                                    // item keeps the like and the count for later binds.
                                    if ("1".equals(result.getA())) {
                                        // Integer.valueOf parses the stored count string, so that
                                        // string has to be a decimal integer.
                                        int likeNum = Integer.valueOf(item.getGood()) + 1;
                                        item.setIsgood(1);
                                        item.setGood(likeNum + "");
                                        if (shown) helper.setImageResource(R.id.iv_like, R.mipmap.ic_new_game_comment_like_select).setText(R.id.like_num, likeNum + "");
                                    } else if (shown) {
                                        // For any other result code, a row that still shows this
                                        // reply gets the unselected icon back.
                                        helper.setImageResource(R.id.iv_like, R.mipmap.ic_new_game_comment_like);
                                    }
                                }
                            }
                        });
                    }
                }
            });
            // Text of up to 100 characters is shown whole. Text of 101 characters or more is cut
            // to a synopsis.
            if (item.getContent().length() < 101) {
                helper.setText(R.id.comment_content, item.getContent());
                helper.getView(R.id.content_more).setVisibility(View.GONE);
                // A recycled row drops the toggle a long reply set, and taps go to the row again.
                helper.getView(R.id.comment_content).setOnClickListener(null);
                helper.getView(R.id.comment_content).setClickable(false);
            } else {
                // The synopsis is the first 97 characters plus "more", which makes 101 characters.
                // A 150-character reply therefore shows characters 0 to 96 followed by "more".
                String synopsis = item.getContent().substring(0, 97) + "more";
                SpannableString ssSynopsis = new SpannableString(synopsis);
                // Only the last four characters, which are the appended "more", take the primary
                // colour.
                ssSynopsis.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorPrimary)),
                        synopsis.length() - 4, synopsis.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.comment_content, ssSynopsis).setVisible(R.id.content_more, true);
                // One listener switches between the two texts. It tells which text is showing by
                // comparing the view's plain text with the synopsis string, because the colour
                // span does not change toString.
                View.OnClickListener listener = v -> {
                    TextView view = helper.getView(R.id.comment_content);
                    if (view.getText().toString().equals(synopsis)) {
                        helper.setText(R.id.comment_content, item.getContent());
                        helper.getView(R.id.content_more).setVisibility(View.GONE);
                    } else {
                        helper.setText(R.id.comment_content, ssSynopsis);
                        helper.getView(R.id.content_more).setVisibility(View.VISIBLE);
                    }
                };
                // Both the text and the separate more view switch the text. Each bind replaces
                // these listeners, so a recycled row acts on its new item.
                helper.getView(R.id.comment_content).setOnClickListener(listener);
                helper.getView(R.id.content_more).setOnClickListener(listener);
            }
        }
    }
}
