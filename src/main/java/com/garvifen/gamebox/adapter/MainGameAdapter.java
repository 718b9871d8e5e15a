/*
 * Binds new-game rows from MainDataResult.NewgameBean into the layout given by the caller. Each
 * row gets icon, name, type, size, player count, score, tag badge and benefit words.
 */
package com.garvifen.gamebox.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.MainDataResult;
import com.garvifen.gamebox.util.Util;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MainGameAdapter extends BaseQuickAdapter<MainDataResult.NewgameBean, BaseViewHolder> {
    private boolean isH5 = false;

    /**
     * The layout passed in must contain every view id convert looks up.
     */
    public MainGameAdapter(int layout, List<MainDataResult.NewgameBean> list) {
        super(layout, list);
    }

    public MainGameAdapter(int layout, List<MainDataResult.NewgameBean> list, boolean isH5) {
        super(layout, list);
        this.isH5 = isH5;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainDataResult.NewgameBean item) {
        ImageView icon = helper.getView(R.id.game_item_sdv);
        // A failed icon load shows the placeholder drawable.
        Glide.with(getContext()).load(item.getPic1()).error(R.drawable.ic_placeholder).into(icon);
        helper.setText(R.id.tv_game_name, item.getGamename());
        helper.setText(R.id.game_type, item.getGametype());
        helper.setText(R.id.game_size, item.getGamesize());
        // A downloadnum of 120 reads "120人在玩".
        helper.setText(R.id.game_number, item.getDownloadnum() + "人在玩");
        helper.setText(R.id.game_score, item.getScoreavg() + "分");
        // The badge hides when game_tag is null or empty, which also resets recycled rows that
        // showed one.
        helper.setText(R.id.game_item_discount,item.getGame_tag()).setGone(R.id.game_item_discount,TextUtils.isEmpty(item.getGame_tag()));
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
