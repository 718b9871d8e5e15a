package com.garvifen.gamebox.ui;

/**
 * Entered empty, as a screen that other screens open; issue 10 fills it.
 */
public class TopicActivity extends BaseActivity {
}
