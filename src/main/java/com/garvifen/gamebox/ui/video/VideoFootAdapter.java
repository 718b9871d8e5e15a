/*
 * Binds one watched-video entry per grid cell: the game name, download count and excerpt as text,
 * the cover image loaded with Glide and center-cropped, and a row of benefit tags in a flexbox.
 * The tags are rebuilt on every bind, and each tag gets a background and text colour picked by its
 * index in a repeating cycle of three. LoadMoreModule gives the owning fragment the paging footer
 * that it drives.
 */
package com.garvifen.gamebox.ui.video;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvifen.gamebox.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class VideoFootAdapter extends BaseQuickAdapter<VideoResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {
    public VideoFootAdapter(int layoutResId, List<VideoResult.CBean.ListsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoResult.CBean.ListsBean item) {
        helper.setText(R.id.tv_game, item.getGamename())
                .setText(R.id.tv_num, item.getDownloadnum())
                .setText(R.id.tv_introduce, item.getExcerpt());
        ImageView iv = helper.getView(R.id.iv);
        Glide.with(getContext()).load(item.getVideo_pic()).centerCrop().into(iv);
        FlexboxLayout flexbox_layout = helper.getView(R.id.ll_benefit);
        // Cells are recycled, so the previous entry's tags are removed before this entry's are
        // added; without this, tags from earlier binds would pile up in the row.
        flexbox_layout.removeAllViews();
        // An empty benefit list leaves the row empty.
        for (int i = 0; i < item.getFuli().size(); i++) {
            addBenefitWord(i, item.getFuli().get(i), flexbox_layout);
        }
    }

    private void addBenefitWord(int itemIndex, String text, ViewGroup flexbox_layout) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.benefit_word, null);
        TextView tv = view.findViewById(R.id.tv);
        tv.setText(text);
        // colorPrimary is only a starting value, because itemIndex % 3 is 0, 1 or 2 for any
        // non-negative index and one case always replaces it. For example, index 4 gives 4 % 3 =
        // 1, so the second colour pair is used.
        int cardBgColor = getContext().getResources().getColor(R.color.colorPrimary);
        switch (itemIndex % 3) {
            case 0:
                cardBgColor = getContext().getResources().getColor(R.color.benefit_bg_color_1);
                tv.setTextColor(getContext().getResources().getColor(R.color.benefit_text_color_1));
                break;
            case 1:
                cardBgColor = getContext().getResources().getColor(R.color.benefit_bg_color_2);
                tv.setTextColor(getContext().getResources().getColor(R.color.benefit_text_color_2));
                break;
            case 2:
                cardBgColor = getContext().getResources().getColor(R.color.benefit_bg_color_3);
                tv.setTextColor(getContext().getResources().getColor(R.color.benefit_text_color_3));
                break;
        }
        // Tinting recolours the tag's own background drawable, so its shape is kept.
        tv.setBackgroundTintList(ColorStateList.valueOf(cardBgColor));
        flexbox_layout.addView(tv);
        // The params are read after addView, which leaves the child with
        // FlexboxLayout.LayoutParams; read before adding, this cast could fail. The margin of 10
        // is in pixels, not dp.
        FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) tv.getLayoutParams();
        layoutParams.rightMargin = 10;
        tv.setLayoutParams(layoutParams);
    }
}
