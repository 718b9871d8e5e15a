/*
 * Binds mall goods from MallResult.CBean into grid items with rounded images, name, price in coins
 * and remaining quantity, with load-more support from the adapter library.
 */
package com.garvifen.gamebox.adapter;

import android.widget.ImageView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.MallResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MallListAdapter extends BaseQuickAdapter<MallResult.CBean, BaseViewHolder> implements LoadMoreModule {
    public MallListAdapter(List<MallResult.CBean> data) {
        super(R.layout.activity_mall_gv_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallResult.CBean item) {
        ImageView sdv = helper.getView(R.id.mall_item_sdv);
        // The placeholder shows while loading and on error, and the corner radius is the dimen
        // dp_10 converted to pixels.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .transform(new RoundedCorners(getContext().getResources().getDimensionPixelSize(R.dimen.dp_10)));
        Glide.with(getContext()).load(item.getImage()).apply(options).into(sdv);
        helper.setText(R.id.mall_item_tv_name, item.getName());
        // A price of 500 reads "500金币".
        helper.setText(R.id.mall_item_tv_score, item.getPrice() + "金币");
        // A quantity of 3 reads "3件".
        helper.setText(R.id.mall_item_tv_surplus, item.getQuantity() + "件");
    }
}
