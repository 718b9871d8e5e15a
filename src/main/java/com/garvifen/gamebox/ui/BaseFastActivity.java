package com.garvifen.gamebox.ui;

import android.content.Context;
import android.os.Bundle;

/**
 * Base of the plain screens: sets the layout of getLayoutId(), then initView() finds its views.
 */
public abstract class BaseFastActivity extends BaseActivity {
    protected Context mContext;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        // Runs after setContentView, so findViewById works here; the default does nothing.
        initView();
    }
}
