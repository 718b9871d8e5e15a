/*
 * Feeds a list of styled SpannableString lines to an AdapterView, one single-line text row per
 * entry. The list is held by reference and read on each getCount, getItem and getView call. A
 * change to it therefore shows up in the next layout pass.
 */
package com.garvifen.gamebox.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvifen.gamebox.R;

import java.util.List;

public class FlipperAdapter extends BaseAdapter {
    private List<SpannableString> data;
    private Context mContext;

    public FlipperAdapter(List<SpannableString> data, Context context){
        this.data = data;
        this.mContext = context;
    }
    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the id, so an id stays tied to an entry only while the
        // list order is unchanged.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh TextView is built on every call and the recycled view is ignored, so every row
        // gets the same style. That style is 12dip text in color_text_1, start-aligned and
        // vertically centred, on one line that ends in an ellipsis when too long.
        TextView textView = new TextView(mContext);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        textView.setTextColor(mContext.getResources().getColor(R.color.color_text_1));
        textView.setText(data.get(i));
        textView.setGravity(Gravity.START|Gravity.CENTER_VERTICAL);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);//过长时以省略号结尾
        textView.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        return textView;
    }

    public List<SpannableString> getData() {
        return data;
    }

    /**
     * Only swaps the list reference. Nothing here notifies the attached view, so the caller has to
     * trigger a refresh.
     */
    public void setData(List<SpannableString> data) {
        this.data = data;
    }
}
