/*
 * Binds games from RecycleGameResult.CBean into the layout given by the caller, with load-more
 * support. Each row shows the icon, the name and a rebuilt row of benefit words.
 */
package com.garvifen.gamebox.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.RecycleGameResult;
import com.garvifen.gamebox.util.Util;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class RecycleGameAdapter extends BaseQuickAdapter<RecycleGameResult.CBean, BaseViewHolder> implements LoadMoreModule {
    public RecycleGameAdapter(int layoutResId, List<RecycleGameResult.CBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecycleGameResult.CBean item) {
        // The placeholder shows while loading and on error.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder);
        // The layout must contain the game_icon, game_name and ll_benefit views.
        Glide.with(getContext()).load(item.getPic1()).apply(options).into((ImageView) helper.getView(R.id.game_icon));
        helper.setText(R.id.game_name, item.getGamename());
        LinearLayout ll_benefit = helper.getView(R.id.ll_benefit);
        // Cleared first because a recycled holder keeps the previous item's words; a null or empty
        // fuli list adds none.
        ll_benefit.removeAllViews();
        if (item.getFuli() != null && item.getFuli().size() > 0) {
            for (int i = 0;i<item.getFuli().size();i++){
                Util.addBenefitWord(getContext(),i,item.getFuli().get(i),ll_benefit);
            }
        }
    }
}
