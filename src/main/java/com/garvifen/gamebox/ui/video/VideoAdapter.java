/*
 * Binds each video of the feed to an item_video page: game name, description, comment count and
 * the game's icon, loaded round with Glide. The single DanmakuContext is created with the adapter
 * and handed out through getDanmakuContext.
 */
package com.garvifen.gamebox.ui.video;

import android.widget.ImageView;

import com.garvifen.gamebox.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;

/**
 * The video feed's pages: the player, its bullet comments and the game, comment and share links.
 * All pages share one bullet-comment setting.
 */
public class VideoAdapter extends BaseQuickAdapter<VideoResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {
    private final DanmakuContext danmakuContext = DanmakuContext.create();

    public VideoAdapter(List<VideoResult.CBean.ListsBean> data) {
        super(R.layout.item_video, data);
    }

    public DanmakuContext getDanmakuContext() {
        return danmakuContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoResult.CBean.ListsBean item) {
        helper.setText(R.id.tv_game, item.getGamename())
                .setText(R.id.tv_describe, item.getDescription())
                .setText(R.id.tv_comment, item.getComments() == null ? "0" : item.getComments().size() + "");
        Glide.with(getContext()).load(item.getPic1())
                .apply(new RequestOptions().placeholder(R.drawable.ic_placeholder).circleCrop())
                .into((ImageView) helper.getView(R.id.iv_game));
    }
}
