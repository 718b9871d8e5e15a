/*
 * Binds each comment entry to a list row with its content and creation time, and previews the
 * first nested reply when there is one; load-more paging comes from the LoadMoreModule interface
 * on the quick adapter.
 */
package com.garvifen.gamebox.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.CommentsResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AnswerAdapter extends BaseQuickAdapter<CommentsResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {

    public AnswerAdapter(List<CommentsResult.CBean.ListsBean> CommentsLists) {
        super(R.layout.item_question_list, CommentsLists);
    }

    @Override
    protected void convert(BaseViewHolder helper, @NonNull CommentsResult.CBean.ListsBean item) {
        helper.setText(R.id.tv_question, item.getContent())
                .setText(R.id.answer_date,item.getCreatetime());
        // Both branches set both views because row holders are reused. A null or empty reply list
        // hides the reply block and shows the empty-state view. Otherwise only the first reply's
        // content is shown, even when there are several.
        if (item.getListscomments() == null || item.getListscomments().size() == 0) {
            helper.getView(R.id.cl_content).setVisibility(View.GONE);
            helper.getView(R.id.nobody).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.cl_content).setVisibility(View.VISIBLE);
            helper.getView(R.id.nobody).setVisibility(View.GONE);
            helper.setText(R.id.tv_answer, item.getListscomments().get(0).getContent());
        }
    }

}
