/*
 * Binds home-screen game types, each showing either an image or a text label.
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

public class MainGameTypeAdapter extends BaseQuickAdapter<MainDataResult.GamestypesallBean, BaseViewHolder> {
    public MainGameTypeAdapter(List<MainDataResult.GamestypesallBean> data) {
        super(R.layout.item_home_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainDataResult.GamestypesallBean item) {
        // Both text views get the name; with a pic the image shows and tv1 hides, without one the
        // image hides and tv1 shows.
        helper.setText(R.id.tv, item.getName()).setText(R.id.tv1, item.getName())
                .setGone(R.id.iv, TextUtils.isEmpty(item.getPic())).setGone(R.id.tv1, !TextUtils.isEmpty(item.getPic()));
        ImageView iv = helper.getView(R.id.iv);
        // Runs whether or not a pic exists, even though the view may be hidden.
        Glide.with(getContext()).load(item.getPic()).into(iv);
    }
}
