package com.garvifen.gamebox.ui;

/**
 * Entered empty with the start; its own issue fills it.
 */
public class PtbActivity extends BaseActivity {
}
