/*
 * Binds each filter-result entry into a game row. It reads the nested gameinfo object, then sets
 * the name, cover image, discount badge, intro text and fuli tags, and always hides the download
 * button. Every branch writes both states of a view. BaseQuickAdapter reuses holders, so a skipped
 * write would leave the previous game's value on screen.
 */
package com.garvifen.gamebox.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.FilterGameBean;
import com.garvifen.gamebox.util.Util;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FilterAdapter extends BaseQuickAdapter<FilterGameBean.CBean, BaseViewHolder> {


    public FilterAdapter(int layoutResId, @Nullable List<FilterGameBean.CBean> data) {
        super(layoutResId,data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, FilterGameBean.CBean tcBean) {
        //二次解析
        FilterGameBean.CBean.GameinfoBean gameinfo = tcBean.getGameinfo();
        baseViewHolder.setText(R.id.tv_game_name, gameinfo.getGamename());
        // The download button is hidden for every row in this list, whatever the game.
        baseViewHolder.setGone(R.id.tv_download, true);

        ImageView imageView = baseViewHolder.getView(R.id.game_item_sdv);

        RequestOptions requestOptions = new RequestOptions()
                .placeholder(getContext().getResources().getDrawable(R.drawable.ic_placeholder))
                .error(getContext().getResources().getDrawable(R.drawable.ic_placeholder));
        Glide.with(getContext()).load(gameinfo.getPic1()).apply(requestOptions).into(imageView);

        // The badge shows only for a non-null, non-empty discount. For example, null or "" hides
        // it, while any other text is shown exactly as received.
        if (gameinfo.getBox_discount() != null && !"".equals(gameinfo.getBox_discount())) {
            baseViewHolder.setText(R.id.game_item_discount, gameinfo.getBox_discount()).setGone(R.id.game_item_discount, false);
        } else {
            baseViewHolder.setGone(R.id.game_item_discount, true);
        }
        if (gameinfo.getTypeword() != null) {
            baseViewHolder.setText(R.id.game_intro, gameinfo.getTypeword());
        } else {
            // A null typeword writes an empty string rather than skipping, so a reused row does
            // not keep the last game's intro.
            baseViewHolder.setText(R.id.game_intro, "");
        }

        LinearLayout llBenefit = baseViewHolder.getView(R.id.ll_benefit);
        // Clearing first is required because the container comes from a reused holder. Without it,
        // tags of earlier games would pile up ahead of this game's.
        llBenefit.removeAllViews();
        if (gameinfo.getFuli() != null
                && gameinfo.getFuli().size() > 0) {
            // Each fuli entry is handed with its index to Util.addBenefitWord along with
            // llBenefit. A null or empty list leaves the container empty.
            for (int i=0;i<gameinfo.getFuli().size();i++) {
                Util.addBenefitWord(getContext(), i, gameinfo.getFuli().get(i), llBenefit);
            }
        }
    }
}
