/*
 * Binds selectable games to rows showing each game's picture and name.
 */
package com.garvifen.gamebox.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.DealsellGame;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class DealSellGameAdapter extends BaseQuickAdapter<DealsellGame.ListsBean, BaseViewHolder> {

    public DealSellGameAdapter(int layoutResId, @Nullable List<DealsellGame.ListsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DealsellGame.ListsBean item) {
        // A new options object is built on each bind; the same placeholder image is shown while
        // loading and when the load fails.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder);
        // Any exception thrown while starting the image load is caught and dropped, so the game
        // name below is still set for the row.
        try {
            Glide.with(getContext()).load(item.getPic()).apply(options).into((ImageView) helper.getView(R.id.image_game));
        } catch (Exception e) {

        }
        helper.setText(R.id.text_game, item.getGamename());
    }
}
