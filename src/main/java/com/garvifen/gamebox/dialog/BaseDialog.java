/*
 * Shows AppCompat dialogs assembled by a fluent builder that inflates a layout, fills text views
 * and records click listeners by view id. The listeners are attached only when show() first
 * creates the dialog, and each is wrapped so it receives that dialog and the clicked view. Later
 * show() calls reuse the same dialog and content view.
 */
package com.garvifen.gamebox.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatDialog;

import com.garvifen.gamebox.myinterface.AnimAction;
import com.garvifen.gamebox.myinterface.ClickAction;
import com.garvifen.gamebox.myinterface.ContextAction;
import com.garvifen.gamebox.myinterface.HandlerAction;

/**
 * The app's dialogs, made with {@link Builder}: a layout, its texts and its click actions.
 */
public class BaseDialog extends AppCompatDialog implements ContextAction, HandlerAction, ClickAction {

    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        removeCallbacks();
        super.dismiss();
    }

    /** A click on a view of the dialog, with the dialog it belongs to. */
    public interface OnClickListener {
        void onClick(BaseDialog dialog, View view);
    }

    /**
     * B is the concrete builder type, so a subclass's setters can keep returning that subclass
     * when chained.
     */
    public static class Builder<B extends Builder> implements ContextAction {
        private final Activity activity;
        private View contentView;
        private final SparseArray<OnClickListener> clickListeners = new SparseArray<>();
        private BaseDialog dialog;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        @Override
        public Context getContext() {
            return activity;
        }

        public B setContentView(@LayoutRes int layoutId) {
            // Inflated with no parent. Every later setText and listener id must name a view inside
            // this layout.
            contentView = LayoutInflater.from(activity).inflate(layoutId, null, false);
            return (B) this;
        }

        public B setText(@IdRes int viewId, CharSequence text) {
            ((TextView) contentView.findViewById(viewId)).setText(text);
            return (B) this;
        }

        public B setOnClickListener(@IdRes int viewId, OnClickListener listener) {
            // Keyed by view id, so a second listener for the same id replaces the first.
            clickListeners.put(viewId, listener);
            return (B) this;
        }

        /** Builds the dialog on first call and shows it. */
        public BaseDialog show() {
            if (dialog == null) {
                dialog = new BaseDialog(activity);
                dialog.setContentView(contentView);
                dialog.getWindow().setWindowAnimations(AnimAction.DEFAULT);
                // This loop runs only when the dialog is first built. A listener added after the
                // first show() is never attached.
                for (int i = 0; i < clickListeners.size(); i++) {
                    OnClickListener listener = clickListeners.valueAt(i);
                    contentView.findViewById(clickListeners.keyAt(i)).setOnClickListener(v -> listener.onClick(dialog, v));
                }
            }
            dialog.show();
            return dialog;
        }
    }
}
