/*
 * Binds one game of a recommendation group from MainDataResult.GameBean. MainRecommendAdapter uses
 * it as the inner list of each group row and handles clicks there. Each row shows icon, name,
 * intro, score and rebuilt benefit words.
 */
package com.garvifen.gamebox.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.MainDataResult;
import com.garvifen.gamebox.util.Util;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class RecommendGameAdapter extends BaseQuickAdapter<MainDataResult.GameBean, BaseViewHolder> {
    public RecommendGameAdapter(List<MainDataResult.GameBean> list) {
        super(R.layout.recommend_game_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainDataResult.GameBean item) {
        ImageView pic = helper.getView(R.id.game_item_sdv);
        Glide.with(getContext()).load(item.getPic1()).error(R.drawable.ic_placeholder).into(pic);
        helper.setText(R.id.tv_game_name, item.getGamename());
        // h5 is compared as the string "1", so a null or any other value counts as a download game
        // whose intro includes the size.
        if("1".equals(item.getH5())){
            helper.setText(R.id.tv_introduce, item.getGametype() + " " + item.getDownloadnum() + "人在玩");
        }else {
            helper.setText(R.id.tv_introduce, item.getGametype() + " " + item.getGamesize() + " " + item.getDownloadnum() + "人在玩");
        }
        // The score is scoreavg followed by 分.
        helper.setText(R.id.game_score, item.getScoreavg() + "分");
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
