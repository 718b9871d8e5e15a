package com.garvifen.gamebox.ui.post;

import com.garvifen.gamebox.ui.BaseActivity;

/**
 * Entered empty, as a screen that other screens open; issue 10 fills it.
 */
public class PostActivity extends BaseActivity {
}
