/*
 * Binds each nested reply to a row of the reply layout, showing the replier's full name and the
 * reply text, and takes on load-more paging through LoadMoreModule.
 */
package com.garvifen.gamebox.adapter;

import androidx.annotation.NonNull;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.CommentsResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CommetReplayAdapter extends BaseQuickAdapter<CommentsResult.CBean.ListsBean.listscomments, BaseViewHolder> implements LoadMoreModule {
    public CommetReplayAdapter(List<CommentsResult.CBean.ListsBean.listscomments> CommentsLists) {
        super(R.layout.item_comments_reply, CommentsLists);
    }

    @Override
    protected void convert(BaseViewHolder helper, @NonNull CommentsResult.CBean.ListsBean.listscomments item) {
        // The content is prefixed with a full-width colon, so the row reads as name, colon, text.
        helper.setText(R.id.reply_name, item.getFull_name())
                .setText(R.id.reply_content, "："+item.getContent());
    }

}
