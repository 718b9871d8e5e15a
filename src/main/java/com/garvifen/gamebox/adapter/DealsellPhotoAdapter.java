/*
 * Binds a photo list in which an entry flagged 1 shows the default picture with no delete button.
 * Every other entry shows the image at its path, with the delete button visible.
 */
package com.garvifen.gamebox.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.DealsellPhotoBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class DealsellPhotoAdapter extends BaseQuickAdapter<DealsellPhotoBean, BaseViewHolder> {

    public DealsellPhotoAdapter(int layoutResId, @Nullable List<DealsellPhotoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DealsellPhotoBean item) {
        //显示为默认
        if (item.getFlag() == 1) {
            // Both branches set the delete view's visibility, because holders are reused between
            // default and picked entries.
            helper.setGone(R.id.image_delete, true);
            helper.setImageResource(R.id.image_photo, R.mipmap.deal_photo_default);
        } else {
            helper.setGone(R.id.image_delete, false);
            Glide.with(getContext()).load(item.getPath()).into((ImageView) helper.getView(R.id.image_photo));
        }
    }
}
