package com.garvifen.gamebox.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * A small dialog with a spinner, shown while a request runs.
 */
public class WaitDialog extends Dialog {
    /**
     * Back can dismiss it, so callers must cope with it closing early.
     */
    public WaitDialog(Activity activity) {
        super(activity);
        setContentView(new ProgressBar(activity));
        setCancelable(true);
    }
}
