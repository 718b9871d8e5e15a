/*
 * Shows a fixed notice page; its only wiring is the navigation bar's close action.
 */
package com.garvifen.gamebox.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.view.Navigation;

/**
 * 交易必读
 */

public class DealNoticeActivity extends BaseActivity {
    /**
     * Starts the screen from any context, with no extras.
     */
    public static void startSelf(Context context) {
        Intent intent = new Intent(context, DealNoticeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_notice);

        initViews();
    }

    private void initViews() {
        Navigation navigation=(Navigation)findViewById(R.id.navigation);
        navigation.setFinish(this);
    }
}
