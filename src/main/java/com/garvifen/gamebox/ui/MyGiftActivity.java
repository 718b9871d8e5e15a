package com.garvifen.gamebox.ui;

/**
 * Entered empty, as a screen that other screens open; issue 9 fills it.
 */
public class MyGiftActivity extends BaseActivity {
}
