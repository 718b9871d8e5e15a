package com.garvifen.gamebox.ui;

/**
 * Entered empty, as a screen that other screens open; issue 4 fills it.
 */
public class MallDetailActivity extends BaseActivity {
}
