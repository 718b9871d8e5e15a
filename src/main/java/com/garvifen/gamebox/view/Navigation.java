/*
 * Builds the title bar in code as three padded 17sp TextViews in a row: a back arrow, a title that
 * takes the remaining width and a "more" link that starts hidden. The constructor reads the title
 * from the layout's Navigation styleable. setFinish, setTitle and setMoreClickListener wire the
 * bar up after inflation.
 */
package com.garvifen.gamebox.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvifen.gamebox.R;

/**
 * The screens' title bar: a back arrow, the title (attribute title) and an optional "more" link.
 */
public class Navigation extends LinearLayout {
    private final TextView back;
    private final TextView title;
    private final TextView more;

    public Navigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp of padding on every side of all three texts, which also enlarges their touch
        // areas.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        back = text(context, "‹", pad);
        title = text(context, "", pad);
        more = text(context, "", pad);
        addView(back);
        // Width 0 with weight 1 gives the title all the space left between the arrow and the link,
        // and the centre gravity set below centres the text there.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(more);
        title.setGravity(Gravity.CENTER);
        // GONE takes no space, so until setMoreClickListener runs, the title's weighted width
        // reaches the right edge.
        more.setVisibility(GONE);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Navigation);
        // If the layout sets no title, getString returns null and the title shows empty.
        title.setText(a.getString(R.styleable.Navigation_title));
        // The TypedArray must be recycled after use; the title has already been copied out of it.
        a.recycle();
    }

    private static TextView text(Context context, String s, int pad) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextSize(17);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    public void setTitle(String s) {
        title.setText(s);
    }

    /** The back arrow finishes the activity. */
    public void setFinish(Activity activity) {
        // Until this is called, the back arrow has no click listener and a tap does nothing.
        back.setOnClickListener(v -> activity.finish());
    }

    /** Shows the "more" link with its listener. */
    public void setMoreClickListener(OnClickListener listener) {
        // The link's label is set only here, so a bar that never calls this shows no "more" text.
        more.setText("更多");
        more.setVisibility(VISIBLE);
        more.setOnClickListener(listener);
    }
}
