/*
 * Binds recommended-game entries into tiles with a tag badge, name, type, short welfare text and
 * cover image. Optional texts are hidden when null or empty, so a reused tile does not keep an
 * earlier game's badge or welfare line.
 */
package com.garvifen.gamebox.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.MainDataResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class GameRecommendAdapter extends BaseQuickAdapter<MainDataResult.JpBean, BaseViewHolder> {


    public GameRecommendAdapter(int layoutResId, @Nullable List<MainDataResult.JpBean> data) {
        super(layoutResId, data);

    }

    /**
     * Only delegates to the base class, so holder creation is unchanged.
     */
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, MainDataResult.JpBean jpBean) {
        // setText runs before setGone, so even a hidden badge has its text replaced.
        baseViewHolder.setText(R.id.vip_text, jpBean.getGame_tag()).setGone(R.id.vip_text, TextUtils.isEmpty(jpBean.getGame_tag()));
        baseViewHolder.setText(R.id.tv_name, jpBean.getGamename())
                .setText(R.id.tv_type, jpBean.getGametype());
        // The short welfare text goes into the tv_download slot and is hidden when empty.
        baseViewHolder.setText(R.id.tv_download, jpBean.getShortwelfare()).setGone(R.id.tv_download, TextUtils.isEmpty(jpBean.getShortwelfare()));
        // The placeholder shows while loading and also stands in for a failed load.
        Glide.with(getContext())
                .load(jpBean.getPic1())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_placeholder)
                        .error(R.drawable.ic_placeholder))
                .into((ImageView) baseViewHolder.getView(R.id.iv_game));
    }
}
