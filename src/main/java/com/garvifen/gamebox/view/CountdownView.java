package com.garvifen.gamebox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "get SMS code" button: a tap starts a 60-second countdown, during which it is disabled;
 * resetState ends it early (for example when the request fails).
 */
public class CountdownView extends AppCompatTextView implements Runnable {
    private static final int TOTAL = 60;
    private CharSequence text;
    /**
     * Seconds left in the countdown; 0 means idle, and only then does a tap start a new one.
     */
    private int seconds;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        // The countdown starts first, so a listener that fails at once can reset it.
        if (seconds == 0) {
            // The label is kept so resetState can put it back after the "Ns" texts.
            text = getText();
            seconds = TOTAL;
            setEnabled(false);
            run();
        }
        return super.performClick();
    }

    @Override
    public void run() {
        if (seconds == 0) {
            resetState();
            return;
        }
        // Post-decrement shows 60s first and 1s last; the run after that finds 0 and resets.
        setText(seconds-- + "s");
        postDelayed(this, 1000);
    }

    public void resetState() {
        removeCallbacks(this);
        // Null when no countdown was ever started; the current text is then left as it is.
        if (text != null) setText(text);
        seconds = 0;
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending tick so no callback runs on a view that has left the window.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
