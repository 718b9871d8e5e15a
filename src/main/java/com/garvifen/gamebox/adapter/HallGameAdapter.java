/*
 * Binds game-list rows from AllGameResult.ListsBean in two layouts, with load-more support from
 * the adapter library. Each bind fills the name, icon, tag badge, an intro line that differs for
 * H5 games, and a rebuilt row of benefit words. Rows of type 1 also load a banner image. The
 * showScore flag is read on every bind and decides whether the score or the download button shows.
 */
package com.garvifen.gamebox.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.AllGameResult;
import com.garvifen.gamebox.util.Util;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HallGameAdapter extends BaseMultiItemQuickAdapter<AllGameResult.ListsBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Read during convert only, so changing it affects rows bound afterwards.
     */
    private boolean showScore = false;
    public HallGameAdapter() {
        // The multi-item base picks the layout from each item's reported type: 1 gets the top
        // layout with a banner, 0 the plain row.
        addItemType(1, R.layout.item_hall_game_top);
        addItemType(0, R.layout.item_hall_game);
    }
    @Override
    protected void convert(BaseViewHolder holder, AllGameResult.ListsBean item) {
        holder.setText(R.id.tv_game_name,item.getGamename());
        ImageView iv = holder.getView(R.id.game_item_sdv);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder);
        Glide.with(getContext()).load(item.getPic1()).apply(options).into(iv);
        //折扣
        holder.setGone(R.id.game_item_discount, TextUtils.isEmpty(item.getGame_tag())).setText(R.id.game_item_discount, item.getGame_tag());

        // Exactly one of the download button and the score label is visible; the score text is
        // scoreavg followed by 分, e.g. 4.5 gives "4.5分".
        holder.setGone(R.id.tv_download, showScore).setGone(R.id.tv_score, !showScore).setText(R.id.tv_score,item.getScoreavg() + "分");
        // Only h5 == 1 counts as an H5 game, whose intro leaves out the size; any other value is
        // treated as a download.
        if (item.getH5() == 1) {
            //h5
            holder.setText(R.id.tv_download,"开始");
            holder.setText(R.id.game_intro,item.getTypeword() + " " +  item.getDownloadnum() + "人在玩");

        }else {
            holder.setText(R.id.tv_download,"下载");
            holder.setText(R.id.game_intro,item.getTypeword() + " " +  item.getGamesize() + " " +  item.getDownloadnum() + "人在玩");
        }
        LinearLayout ll_benefit = holder.getView(R.id.ll_benefit);
        // Cleared first because a recycled holder still holds the previous item's words; a null or
        // empty fuli list leaves the row empty.
        ll_benefit.removeAllViews();
        if (item.getFuli() != null && item.getFuli().size() > 0) {
            for (int i = 0;i<item.getFuli().size();i++){
                Util.addBenefitWord(getContext(),i,item.getFuli().get(i),ll_benefit);
            }
        }
        // Only the top layout has the banner view, so the lookup is limited to type 1.
        if(holder.getItemViewType() == 1){
            ImageView pic4 = holder.getView(R.id.banner);
            Glide.with(getContext()).load(item.getPic4()).apply(options).into(pic4);
        }
    }

    /**
     * Bound rows keep their old state until the adapter is notified.
     */
    public void setShowScore(boolean showScore) {
        this.showScore = showScore;
    }
}
