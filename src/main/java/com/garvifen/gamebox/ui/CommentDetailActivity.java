package com.garvifen.gamebox.ui;

/**
 * Entered empty, as a screen that other screens open; issue 8 fills it.
 */
public class CommentDetailActivity extends BaseActivity {
}
