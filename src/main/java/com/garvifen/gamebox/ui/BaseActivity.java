package com.garvifen.gamebox.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.network.HttpUrl;

/**
 * Base of the app's screens: the context, the title bar and the status-bar fitting.
 */
public class BaseActivity extends AppCompatActivity {
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate; it is null before then. Subclasses use it in network
        // callbacks.
        context = this;
    }

    /** Title bar with the layout's navigation_title text and iv_back arrow. */
    public void initTitle(String title) {
        initTitle(R.id.navigation_title, R.id.iv_back, title);
    }

    public void initTitle(int titleTvId, int backIvId, String title) {
        ((TextView) findViewById(titleTvId)).setText(title);
        findViewById(backIvId).setOnClickListener(v -> finish());
    }

    /** Puts a view below the status bar; its parent is a FrameLayout. */
    public void setViewFitsSystemWindowsF(View view) {
        // The cast throws if the view's parent is not a FrameLayout.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        lp.topMargin = getStatusBarHeight();
        view.setLayoutParams(lp);
    }

    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // 0 when the platform has no status_bar_height dimen.
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public void log(CharSequence string) {
        // Logs only while HttpUrl.getLog() is on; error level keeps it visible in logcat.
        if (HttpUrl.getLog())
            Log.e(getClass().getName(), String.valueOf(string));
    }
}
