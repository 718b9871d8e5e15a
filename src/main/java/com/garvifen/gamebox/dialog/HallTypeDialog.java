/*
 * Shows two groups of selectable chips, one per sort order and one per game type, and keeps the
 * chosen index of each group in order and position. A chip click updates that index and repaints
 * every chip, so in each group only the chip matching the index is marked. The confirm button
 * closes the dialog and gives the order index, the chosen type and its index to the listener set
 * through setListener.
 */
package com.garvifen.gamebox.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.domain.GameTypeResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The game hall's sort and type choice: one sort order (0 most played, 1 newest, 2 best scored)
 * and one type, given to the listener on 确定.
 */
public class HallTypeDialog extends Dialog {
    public static final String[] ORDERS = {"最热", "最新", "评分"};
    private final List<TextView> orderViews = new ArrayList<>();
    private final List<TextView> typeViews = new ArrayList<>();
    private int order;
    private int position;
    private OnSelectListener listener;

    public interface OnSelectListener {
        void onSelect(int ordinal, GameTypeResult.CBean type, int position);
    }

    public HallTypeDialog(Activity activity, int checkedOrder, List<GameTypeResult.CBean> types, int selectedPosition) {
        super(activity);
        setContentView(R.layout.dialog_hall_type);
        order = checkedOrder;
        position = selectedPosition;
        for (int i = 0; i < ORDERS.length; i++) {
            // Copied into an effectively final local so each lambda captures its own index.
            int ordinal = i;
            orderViews.add(chip(findViewById(R.id.ll_order), ORDERS[i], () -> order = ordinal));
        }
        for (int i = 0; i < types.size(); i++) {
            int index = i;
            // Each type chip records its list index; the type object itself is looked up only on
            // confirm.
            typeViews.add(chip(findViewById(R.id.fl_type), types.get(i).getName(), () -> position = index));
        }
        // Marks the starting choices. A starting index outside its group, such as -1, leaves every
        // chip in that group unmarked.
        mark();
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            // Skips the callback when there is no listener or when position is not below
            // types.size(). For example, position 3 with three types sends nothing.
            if (listener != null && position < types.size()) listener.onSelect(order, types.get(position), position);
        });
    }

    public HallTypeDialog setListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }

    private TextView chip(ViewGroup parent, String text, Runnable onClick) {
        // The parent is passed for layout params without attaching; addView below attaches the
        // chip.
        TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_hall_type, parent, false);
        tv.setText(text);
        tv.setOnClickListener(v -> {
            onClick.run();
            mark();
        });
        parent.addView(tv);
        return tv;
    }

    private void mark() {
        for (int i = 0; i < orderViews.size(); i++) mark(orderViews.get(i), i == order);
        for (int i = 0; i < typeViews.size(); i++) mark(typeViews.get(i), i == position);
    }

    private void mark(TextView tv, boolean selected) {
        tv.setSelected(selected);
        // A selected chip gets colorPrimary text and an unselected one color_text_2, so each group
        // shows one highlighted chip at most.
        tv.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.colorPrimary : R.color.color_text_2));
    }
}
