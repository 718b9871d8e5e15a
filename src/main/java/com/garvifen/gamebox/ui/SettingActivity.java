/*
 * Settings screen that shows the app version and the current cache size, and routes taps on its
 * rows by view id. The rows handle logout, going back, clearing the cache and re-reading its size,
 * and opening the privacy and user agreement pages in the in-app web view. A quick tap sequence on
 * the version row switches the shared debug flag on. initView must run after setContentView
 * because it looks up every view from that layout.
 */
package com.garvifen.gamebox.ui;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.network.HttpUrl;
import com.garvifen.gamebox.util.APPUtil;
import com.garvifen.gamebox.util.LogUtils;
import com.garvifen.gamebox.util.MyApplication;
import com.garvifen.gamebox.util.Util;

/**
 * 设置页面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private Button btnLogout;
    private ImageView tv_back;
    private TextView tvTitle, setting_tv_version;
    private long[] mHits = null;  // 监听1秒内连续点击5次打开debug模式
    private TextView tvCache;
    private ConstraintLayout clClean;  // 清除缓存
    private TextView tvAgreement, tvPrivacy;  // 用户协议，隐私政策


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();
        APPUtil.settoolbar(getWindow(), this);
    }

    private void initView() {
        btnLogout = (Button) findViewById(R.id.btn_logout);
        tv_back = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.navigation_title);
        tvTitle.setText(getResources().getString(R.string.system_setting));
        setting_tv_version = findViewById(R.id.setting_tv_version);
        setting_tv_version.setText("V" + APPUtil.getVersionName(this));
        btnLogout.setOnClickListener(this);
        tv_back.setOnClickListener(this);

        tvCache = findViewById(R.id.tv_cache);  // 清除缓存
        clClean = findViewById(R.id.cl_clean);
        clClean.setOnClickListener(this);
        // Reading the cache size can throw. On failure the label keeps its layout text and the
        // screen still opens.
        try {
            tvCache.setText(Util.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvPrivacy = (TextView) findViewById(R.id.tv_privacy);
        tvPrivacy.setOnClickListener(this);
        tvAgreement = (TextView) findViewById(R.id.tv_agement);
        tvAgreement.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_logout:
                MyApplication.logout();
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.cl_clean:
                Util.clearAllCache(this);
                // The size is read again after clearing so the label shows what is left. A failure
                // here leaves the old figure on screen.
                try {
                    tvCache.setText(Util.getTotalCacheSize(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.cl_version:
                // Taps are ignored once debug mode is on, so this handler only ever turns the flag
                // on.
                if (HttpUrl.isDebug) {  // debug模式
                    return;
                }
                // If any stored tap is more than one second old, the window restarts with a fresh
                // array, so any pause breaks the sequence. Unfilled slots hold 0 and are skipped
                // by this check.
                if (mHits != null) {
                    for (long l : mHits) {
                        if (l != 0) {
                            if (SystemClock.uptimeMillis() - l > 1 * 1000) {
                                mHits = new long[5];
                                break;
                            }
                        }
                    }
                } else {
                    mHits = new long[5];
                }
                // Shifts the last four taps one slot left and stores the new tap at the end. This
                // keeps the five most recent times, with the oldest in slot 0.
                System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                // Debug turns on when the oldest of five taps is within one second of now. For
                // taps at uptimes 5000, 5200, 5400, 5600 and 5800 ms, slot 0 holds 5000, and 5800
                // − 5000 = 800 ≤ 1000. Before five taps are stored, slot 0 is 0, so the difference
                // is the whole device uptime.
                if (SystemClock.uptimeMillis() - mHits[0] <= 1 * 1000) {
                    // Dropping the array means any later sequence starts from scratch.
                    mHits = null;
                    HttpUrl.isDebug = true;
                    LogUtils.e("进入debug模式");
                }
                break;
            case R.id.tv_privacy:
                Util.openWeb(this, "隐私协议", HttpUrl.privacy_url);
                break;
            case R.id.tv_agement:
                Util.openWeb(this, "用户协议", HttpUrl.agreement_url);
                break;
        }
    }

}
