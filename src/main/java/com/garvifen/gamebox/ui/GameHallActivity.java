package com.garvifen.gamebox.ui;

/**
 * Entered empty, as a screen that other screens open; issue 6 fills it.
 */
public class GameHallActivity extends BaseActivity {
}
