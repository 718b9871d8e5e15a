/*
 * Binds coupon rows from MainDataResult.CouponsBean into item_coupon_main: amount, name and
 * minimum-spend line.
 */
package com.garvifen.gamebox.adapter;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.MainDataResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MainDjqAdapter extends BaseQuickAdapter<MainDataResult.CouponsBean, BaseViewHolder> {
    public MainDjqAdapter(List<MainDataResult.CouponsBean> data) {
        super(R.layout.item_coupon_main, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainDataResult.CouponsBean item) {
        // Appending "" turns the amount into text for setText.
        helper.setText(R.id.money_number, item.getCoupon_money() + "");
        // A pay_money of 100 reads "满100元可用".
        helper.setText(R.id.need_money, "满" + item.getPay_money() + "元可用");
        helper.setText(R.id.discount_name, item.getName());
    }
}
