/*
 * Binds trade records to rows showing a status label, an image, a title, a game name and a price.
 * The numeric status decides which action areas and which remark are visible.
 */
package com.garvifen.gamebox.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.DealRecordBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class DealRecordAdapter extends BaseQuickAdapter<DealRecordBean.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {
    public DealRecordAdapter(int layoutResId, @Nullable List<DealRecordBean.CBean.ListsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DealRecordBean.CBean.ListsBean item) {
        helper.setText(R.id.text_status, item.getStatus_str());
        helper.setTextColor(R.id.text_status, getContext().getResources().getColor(R.color.color_text_1));
        // Every optional view is hidden first because holders are reused, so each status case only
        // reveals its own views. A status outside the listed cases keeps them all hidden and keeps
        // the default status colour.
        helper.setGone(R.id.text_auditing_remark, true);
        helper.setGone(R.id.ll_modify, true);
        helper.setGone(R.id.ll_offshelf, true);
        helper.setGone(R.id.ll_howtouse, true);
        // The status string must be an integer, or parseInt throws NumberFormatException. For
        // example, "-1" gives a red status, the auditing remark, and both the modify and off-shelf
        // areas, while "2" shows no action area.
        switch (Integer.parseInt(item.getStatus())) {
            case 0:
                helper.setGone(R.id.ll_modify, false);
                helper.setGone(R.id.ll_offshelf, false);
                break;
            case 1:
                helper.setGone(R.id.ll_offshelf, false);
                break;
            case 2:
                break;
            case 3:
                helper.setGone(R.id.ll_howtouse, false);
                break;
            case -1:
                helper.setTextColor(R.id.text_status, getContext().getResources().getColor(R.color.common_red));
                helper.setGone(R.id.text_auditing_remark, false);
                helper.setText(R.id.text_auditing_remark, item.getAuditing_remark());
                helper.setGone(R.id.ll_modify, false);
                helper.setGone(R.id.ll_offshelf, false);
                break;
            //下架
            case -2:
                helper.setTextColor(R.id.text_status, getContext().getResources().getColor(R.color.color_text_3));
                helper.setGone(R.id.ll_modify, false);
                break;
        }
        Glide.with(getContext()).load(item.getPic()).into((ImageView) helper.getView(R.id.image_deal));
        helper.setText(R.id.text_deal_title, item.getTitle());
        helper.setText(R.id.text_deal_game_name, item.getGamename());
        // The price is set exactly as given, without the ￥ prefix that the listing adapter adds.
        helper.setText(R.id.text_deal_price, item.getPrices());
    }
}
