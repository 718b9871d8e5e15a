package com.garvifen.gamebox.ui.video;

import com.garvifen.gamebox.ui.BaseActivity;

/**
 * Entered empty, as a screen that other screens open; issue 10 fills it.
 */
public class VideoDetailActivity extends BaseActivity {
}
