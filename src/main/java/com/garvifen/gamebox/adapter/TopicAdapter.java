/*
 * Binds topic list rows: the title, author and post date texts, and the first picture loaded
 * through Glide with rounded corners and a placeholder. The caller supplies the layout, and
 * LoadMoreModule lets the list page in more topics.
 */
package com.garvifen.gamebox.adapter;

import android.widget.ImageView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.PastTopicResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class TopicAdapter extends BaseQuickAdapter<PastTopicResult.PostsBean, BaseViewHolder>
        implements LoadMoreModule {
    /**
     * The given layout must contain topic_title, topic_author, topic_time and topic_pic.
     */
    public TopicAdapter(int layoutResId, List<PastTopicResult.PostsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PastTopicResult.PostsBean item) {

        helper
                .setText(R.id.topic_title, item.getPost_title())
                .setText(R.id.topic_author, item.getAuthor())
                .setText(R.id.topic_time, item.getPost_date());

        // RoundedCorners takes its radius in pixels, so the corners are 30 px whatever the screen
        // density.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .transform(new RoundedCorners(30))
                .centerCrop();
        Glide.with(getContext()).load(item.getPic1()).apply(options).into((ImageView) helper.getView(R.id.topic_pic));
    }
}
