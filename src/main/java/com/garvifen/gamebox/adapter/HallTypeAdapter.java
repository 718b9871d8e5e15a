/*
 * Shows type names as a single-selection list. Each item's selected flag drives the text's
 * selected state, colour, size (16dp selected, 14dp otherwise) and fake bold. select moves the
 * flag from the remembered index to a new one and redraws both rows.
 */
package com.garvifen.gamebox.adapter;

import android.util.TypedValue;
import android.widget.TextView;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.GameTypeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HallTypeAdapter extends BaseQuickAdapter<GameTypeResult.CBean, BaseViewHolder> {
    /**
     * Index of the item believed selected; starting at 0 means the first select clears item 0's
     * flag.
     */
    private int selectedPosition = 0;

    public HallTypeAdapter(int layoutRes) {
        super(layoutRes);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameTypeResult.CBean item) {
        TextView tv = helper.getView(R.id.tv);
        tv.setSelected(item.isSelected());
        tv.setText(item.getName());
        tv.setTextColor(getContext().getResources().getColor(item.isSelected() ? R.color.color_text_1 : R.color.color_text_2));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, item.isSelected() ? 16 : 14);
        tv.getPaint().setFakeBoldText(item.isSelected());
    }

    /**
     * Both indexes must lie inside the data, and the adapter must be attached to a RecyclerView;
     * selecting the current index keeps it selected because the set follows the clear.
     */
    public void select(int position) {
        getData().get(selectedPosition).setSelected(false);
        getData().get(position).setSelected(true);
        notifyItemChanged(selectedPosition);
        notifyItemChanged(position);
        selectedPosition = position;
        getRecyclerView().smoothScrollToPosition(position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
