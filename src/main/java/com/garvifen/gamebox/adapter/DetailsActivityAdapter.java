/*
 * Binds activity entries to rows, setting each entry's post title into the activity name view.
 */
package com.garvifen.gamebox.adapter;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.WelfareResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class DetailsActivityAdapter extends BaseQuickAdapter<WelfareResult.CBean.ListsBean, BaseViewHolder> {

    public DetailsActivityAdapter(int layoutResId, List<WelfareResult.CBean.ListsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert( final  BaseViewHolder helper, final WelfareResult.CBean.ListsBean item) {
        helper.setText(R.id.activity_name,item.getPost_title());
    }
}
