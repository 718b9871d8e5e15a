/*
 * Binds games of a recommendation type from MainDataResult.GetrecommendationBean.GamesBean into
 * main_type_game_item, showing icon, name and an optional tag badge.
 */
package com.garvifen.gamebox.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.MainDataResult;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MainTypeGameAdapter extends BaseQuickAdapter<MainDataResult.GetrecommendationBean.GamesBean, BaseViewHolder> {
    public MainTypeGameAdapter(List<MainDataResult.GetrecommendationBean.GamesBean> list) {
        super(R.layout.main_type_game_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainDataResult.GetrecommendationBean.GamesBean item) {
        ImageView icon = helper.getView(R.id.game_icon);
        // A failed icon load shows the placeholder drawable.
        Glide.with(getContext()).load(item.getPic1()).error(R.drawable.ic_placeholder).into(icon);
        helper.setText(R.id.game_name, item.getGamename());
        // The badge hides for a null or empty game_tag, which also resets recycled rows that
        // showed one.
        helper.setText(R.id.vip_text, item.getGame_tag()).setGone(R.id.vip_text,TextUtils.isEmpty(item.getGame_tag()));
    }

}
