/*
 * Shows voucher records as rows of the item_stock_record layout, and convert sets only the game
 * name and the amount on each row.
 */
package com.garvifen.gamebox.adapter;

import androidx.annotation.Nullable;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.VoucherResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class VouchersAdapter extends BaseQuickAdapter<VoucherResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {

    public VouchersAdapter(@Nullable List<VoucherResult.CBean.ListsBean> data) {
        // The row layout is fixed here, so callers pass only the data list.
        super(R.layout.item_stock_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoucherResult.CBean.ListsBean item) {
        helper.setText(R.id.item_gamename,item.getGamename());
        helper.setText(R.id.stock_number,item.getMoney());
    }
}
