/*
 * Binds game list entries into rows with a name, cover, discount badge, intro, action label and
 * fuli tags, and supports paged loading through LoadMoreModule. A row is treated as H5 when the
 * adapter was built with ish5 true or the entry's h5 field is 1. Such rows get the "开始" label and
 * show game_tag in the badge slot instead of the discount.
 */
package com.garvifen.gamebox.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.AllGameResult;
import com.garvifen.gamebox.util.Util;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class GameAdapter extends BaseQuickAdapter<AllGameResult.ListsBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Set only by the three-argument constructor. When true, every row is bound as H5 regardless
     * of its own h5 field.
     */
    private boolean isH5 = false;

    public GameAdapter(int layoutResId, @Nullable List<AllGameResult.ListsBean> data) {
        super(layoutResId, data);
    }

    public GameAdapter(int layoutResId, @Nullable List<AllGameResult.ListsBean> data, boolean ish5) {
        super(layoutResId, data);
        this.isH5 = ish5;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, AllGameResult.ListsBean tcBean) {
        //二次解析
        baseViewHolder.setText(R.id.tv_game_name, tcBean.getGamename());
        ImageView imageView = baseViewHolder.getView(R.id.game_item_sdv);

        RequestOptions requestOptions = new RequestOptions()
                .placeholder(getContext().getResources().getDrawable(R.drawable.ic_placeholder))
                .error(getContext().getResources().getDrawable(R.drawable.ic_placeholder));
        Glide.with(getContext()).load(tcBean.getPic1()).apply(requestOptions).into(imageView);

        // Non-empty discount text shows the badge, and null or "" hides it. This runs before the
        // H5 check, which can overwrite the same badge.
        if (tcBean.getBox_discount() != null && !"".equals(tcBean.getBox_discount())) {
            baseViewHolder.setText(R.id.game_item_discount, tcBean.getBox_discount()).setGone(R.id.game_item_discount, false);
        } else {
            baseViewHolder.setGone(R.id.game_item_discount, true);
        }
        if (tcBean.getTypeword() != null) {
            baseViewHolder.setText(R.id.game_intro, tcBean.getTypeword());
        } else {
            baseViewHolder.setText(R.id.game_intro, "");
        }
        // For H5 rows the badge is rebuilt from game_tag, replacing any discount set above. It is
        // hidden when the tag is null or empty and otherwise shows the tag.
        if (isH5 || tcBean.getH5() == 1) {
            baseViewHolder.setText(R.id.tv_download, "开始");
            baseViewHolder.setGone(R.id.game_item_discount, TextUtils.isEmpty(tcBean.getGame_tag())).setText(R.id.game_item_discount, tcBean.getGame_tag());
        } else {
            baseViewHolder.setText(R.id.tv_download, "下载");
        }
        LinearLayout llBenefit = baseViewHolder.getView(R.id.ll_benefit);
        // Cleared before adding because the holder is reused; otherwise fuli tags from a previous
        // row would remain.
        llBenefit.removeAllViews();
        if (tcBean.getFuli() != null
                && tcBean.getFuli().size() > 0) {
            for (int i=0;i<tcBean.getFuli().size();i++) {
                Util.addBenefitWord(getContext(), i, tcBean.getFuli().get(i), llBenefit);
            }
        }

    }
}
