/*
 * Binds server-opening rows from MainDataResult.GetserverBean: icon, tag, game name, server name
 * and start time.
 */
package com.garvifen.gamebox.adapter;

import android.widget.ImageView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.MainDataResult;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MainServerAdapter extends BaseQuickAdapter<MainDataResult.GetserverBean, BaseViewHolder> {
    public MainServerAdapter(List<MainDataResult.GetserverBean> list) {
        super(R.layout.main_server_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainDataResult.GetserverBean item) {
        ImageView iv = helper.getView(R.id.game_icon);
        // A failed icon load shows the placeholder drawable.
        Glide.with(getContext()).load(item.getPic1()).error(R.drawable.ic_placeholder).into(iv);
        // Set even when empty, as this row never hides the tag view.
        helper.setText(R.id.vip_text, item.getGame_tag());
        helper.setText(R.id.game_name, item.getGamename());
        helper.setText(R.id.start_number, item.getServername());
        // The start time is shown as given with 开服 appended, e.g. "10:00开服".
        helper.setText(R.id.start_time, item.getStart_time() + "开服");
    }
}
