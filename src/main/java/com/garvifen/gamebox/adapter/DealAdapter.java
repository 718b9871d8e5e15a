/*
 * Binds trade listings to rows in one of two layouts. The layout passed to the constructor decides
 * whether the game icon and the struck-through reference price are also bound. Each row loads its
 * listing image through Glide, using the same placeholder while loading and on error. The time is
 * labelled as a deal time or a listing time, depending on the sell flag.
 */
package com.garvifen.gamebox.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.DealBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class DealAdapter extends BaseQuickAdapter<DealBean.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {
    private boolean isHome;

    public DealAdapter(int layoutResId, @Nullable List<DealBean.CBean.ListsBean> data) {
        super(layoutResId, data);
        // Only the market layout sets this flag; any other layout skips the last block of convert,
        // so its views are never looked up.
        isHome = layoutResId == R.layout.item_deal_market;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DealBean.CBean.ListsBean item) {
        Glide.with(getContext()).load(item.getPic1()).apply(new RequestOptions().placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder)).into((ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.tv_game, item.getGamename());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_price, "￥" + item.getPrices());
        // A sell value of 1 is shown as a deal time in the primary colour; every other value is
        // shown as a listing time in the muted colour.
        if (item.getSell() == 1) {
            helper.setText(R.id.tv_time, "成交时间 : " + item.getTime());
            helper.setTextColor(R.id.tv_time, getContext().getResources().getColor(R.color.colorPrimary));
        } else {
            helper.setText(R.id.tv_time, "上架时间:" + item.getTime());
            helper.setTextColor(R.id.tv_time, getContext().getResources().getColor(R.color.color_text_3));
        }
        if (isHome) {
            Glide.with(getContext()).load(item.getGamepic()).apply(new RequestOptions().placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder)).into((ImageView) helper.getView(R.id.iv_game));
            // setGone(true) hides the hint when it is below the price. With hint "99" and price
            // "68", ￥99 shows struck through; with hint "50" it is hidden. Both strings must parse
            // as numbers, or Double.valueOf throws NumberFormatException. OR-ing the flag leaves
            // repeated binds unchanged.
            TextView view = helper.setText(R.id.tv_price_hint, "￥" + item.getHint())
                    .setGone(R.id.tv_price_hint, Double.valueOf(item.getHint()) < Double.valueOf(item.getPrices()))
                    .getView(R.id.tv_price_hint);
            view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
