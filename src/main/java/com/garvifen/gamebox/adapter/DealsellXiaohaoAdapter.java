/*
 * Binds xiaohao entries to rows with a nickname and a cumulative amount from the hint. Each row
 * draws one of two check icons, depending on whether its xiaohao ID equals the ID held by the
 * adapter.
 */
package com.garvifen.gamebox.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.DealsellXiaohao;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class DealsellXiaohaoAdapter extends BaseQuickAdapter<DealsellXiaohao.ListsBean, BaseViewHolder> {
    private String checkXiaohao = "";

    public DealsellXiaohaoAdapter(int layoutResId, @Nullable List<DealsellXiaohao.ListsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DealsellXiaohao.ListsBean item) {
        // The entry's ID is the receiver of equals, so it must not be null; the held ID may be.
        if (item.getXiaohao_id().equals(checkXiaohao)) {
            helper.setImageResource(R.id.image_check, R.mipmap.deal_check1);
        } else {
            helper.setImageResource(R.id.image_check, R.mipmap.deal_check2);
        }
        helper.setText(R.id.text_nickname, item.getNickname());
        helper.setText(R.id.text_hint, String.format("累计充值%s元", item.getHint()));
    }

    /**
     * Only stores the ID. Rows already on screen keep their icons until they are bound again, so
     * callers must refresh the adapter after setting it.
     */
    public void setCheckXiaohao(String checkXiaohao) {
        this.checkXiaohao = checkXiaohao;
    }
}
