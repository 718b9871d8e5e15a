package com.garvifen.gamebox.ui;

/**
 * The gift-collection screen that MainDataResult.Collection.onClick opens (extra "data", the
 * Collection). Entered empty with the data-binding layer; its own issue fills it.
 */
public class CollectionActivity extends BaseActivity {
}
