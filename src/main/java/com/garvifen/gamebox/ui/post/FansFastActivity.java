package com.garvifen.gamebox.ui.post;

import com.garvifen.gamebox.ui.BaseActivity;

/**
 * Entered empty, as a screen that other screens open; issue 10 fills it.
 */
public class FansFastActivity extends BaseActivity {
    /** The `type` extra for the users followed; without it the screen lists the fans. */
    public static final int TYPE_CARE = 1;
}
