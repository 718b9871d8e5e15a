/*
 * Builds a full-width drop-down list of text rows in a PopupWindow. Each row is inflated from
 * item_hall_type_old. The rows hold either three edition names from string resources or the sort
 * titles from HallTypeDialog.ORDERS. The row whose index equals `selected` is drawn in the primary
 * colour. A tap closes the window first and then passes the row's index and title to the current
 * listener. The setters return the popup, so callers can chain them before showAsDropDown.
 */
package com.garvifen.gamebox.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.dialog.HallTypeDialog;

/**
 * The old game hall's drop-down list: the editions (type 0) or the sort orders (POPUP_SORT), the
 * selected one marked; a tap gives its position and title to the listener.
 */
public class HallGameSelectPopup {
    /**
     * Only this value selects the sort titles; any other type gives the three editions.
     */
    public static final int POPUP_SORT = 1;
    private final PopupWindow window;
    private OnSelectListener listener;

    public interface OnSelectListener {
        void onSelect(int position, String title);
    }

    public interface OnDismissListener {
        void onDismiss(HallGameSelectPopup popup);
    }

    public HallGameSelectPopup(Activity activity, int type, int selected) {
        String[] titles = type == POPUP_SORT ? HallTypeDialog.ORDERS : new String[]{activity.getString(R.string.edition_0),
                activity.getString(R.string.edition_1), activity.getString(R.string.edition_2)};
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorWhite));
        // Rows are added to `list` after it is handed to the window. The window is created first
        // so each row's click lambda can dismiss it. The final `true` makes the window focusable.
        window = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (int i = 0; i < titles.length; i++) {
            // This copy is effectively final, so the lambda can capture it, which the loop
            // variable cannot be.
            int position = i;
            TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_hall_type_old, list, false);
            tv.setText(titles[i]);
            // A `selected` outside 0..titles.length-1 matches no row, so every row gets the
            // secondary text colour.
            tv.setTextColor(ContextCompat.getColor(activity, i == selected ? R.color.colorPrimary : R.color.color_text_2));
            tv.setOnClickListener(v -> {
                // The window is dismissed before the listener runs, so a dismiss listener fires
                // before onSelect.
                window.dismiss();
                // The listener is read at tap time, so setListener may be called after
                // construction. With no listener set, a tap only closes the window.
                if (listener != null) listener.onSelect(position, titles[position]);
            });
            list.addView(tv);
        }
    }

    public HallGameSelectPopup setListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public HallGameSelectPopup addOnDismissListener(OnDismissListener listener) {
        // Each call replaces the window's single dismiss listener, so only the listener added last
        // is called.
        window.setOnDismissListener(() -> listener.onDismiss(this));
        return this;
    }

    /**
     * Overrides the MATCH_PARENT width given at construction.
     */
    public HallGameSelectPopup setWidth(int width) {
        window.setWidth(width);
        return this;
    }

    public void showAsDropDown(View anchor) {
        window.showAsDropDown(anchor);
    }
}
