/*
 * Binds account-record rows from RecycleRecordResult.CBean.ListsBean into the layout given by the
 * caller, with load-more support. Each row shows the icon, status text, time, game, nickname,
 * title and price. The numeric status decides which of the redeem, off and modify actions are
 * visible.
 */
package com.garvifen.gamebox.adapter;

import android.widget.ImageView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.RecycleRecordResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class RecycleRecordAdapter extends BaseQuickAdapter<RecycleRecordResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {
    public RecycleRecordAdapter(int layoutResId, List<RecycleRecordResult.CBean.ListsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecycleRecordResult.CBean.ListsBean item) {
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder);
        Glide.with(getContext()).load(item.getPic1()).apply(options).into((ImageView) helper.getView(R.id.game_icon));
        helper.setText(R.id.tv_status, item.getStatus_str());
        helper.setText(R.id.tv_time, item.getTime());
        helper.setText(R.id.game_name, item.getGamename());
        helper.setText(R.id.account_name, item.getNickname());
        helper.setText(R.id.account_title, item.getTitle());
        // The price is prefixed with ￥, e.g. 30 gives "￥30".
        helper.setText(R.id.account_price, "￥" + item.getPrices());
        // Every branch sets all three actions, so a recycled row never keeps the previous item's
        // buttons.
        switch (item.getStatus()) {
            // Statuses -1 and 0 offer off and modify.
            case -1:
            case 0:
                helper.setVisible(R.id.tv_redeem, false);
                helper.setVisible(R.id.tv_off,  true);
                helper.setVisible(R.id.tv_modify,  true);
                break;
            // Statuses 2 and 4 show no actions.
            case 2:
            case 4:
                helper.setVisible(R.id.tv_redeem, false);
                helper.setVisible(R.id.tv_off,  false);
                helper.setVisible(R.id.tv_modify,  false);
                break;
            // Status 3 offers only redeem.
            case 3:
                helper.setVisible(R.id.tv_redeem,  true);
                helper.setVisible(R.id.tv_off,  false);
                helper.setVisible(R.id.tv_modify,  false);
                break;
            // Any other status, such as 1 or 5, offers only modify.
            default:
                // setVisible keeps the hidden views' space in the layout.
                helper.setVisible(R.id.tv_redeem, false);
                helper.setVisible(R.id.tv_off,  false);
                helper.setVisible(R.id.tv_modify,  true);
                break;
        }
    }
}
