/*
 * Task-centre screen whose onClick sends each task row to its screen. Daily and newbie tasks go to
 * the shared list screen with a taskType of 1 or 2, and game trials go to their own screen.
 * Sign-in opens a web page whose URL carries a signed timestamp. initView wires the navigation
 * bar's close action and fits the toolbar under the transparent status bar.
 */
package com.garvifen.gamebox.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garvifen.gamebox.R;
import com.garvifen.gamebox.network.HttpUrl;
import com.garvifen.gamebox.util.Md5Util;
import com.garvifen.gamebox.util.MyApplication;
import com.garvifen.gamebox.util.Util;
import com.garvifen.gamebox.view.Navigation;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 任务中心
 */
public class TaskActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        initView();
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_transparent)
                .statusBarDarkFont(false)
                .init();
    }

    private void initView() {
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);
        setViewFitsSystemWindowsF(findViewById(R.id.toolbar));

    }

    @Override
    public void onClick(View v) {
        // The intent is built on every click, but only the daily and newbie cases start it.
        Intent intent = new Intent(this, TaskClassifyActivity.class);
        switch (v.getId()) {
            case R.id.cl_daily:  // 每日任务
                intent.putExtra("taskType", 1);
                startActivity(intent);
                break;
            case R.id.cl_game:  // 游戏试玩
                Util.skip(this, TaskTryActivity.class);
                break;
            case R.id.cl_new:  // 新手任务
                intent.putExtra("taskType", 2);
                startActivity(intent);
                break;
            case R.id.cl_sign:  // 每日签到
                Date date = new Date(System.currentTimeMillis());
                // The pattern gives a 14-digit local timestamp, from year down to second, that
                // goes both into the hash and into the URL.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                String dateStr = simpleDateFormat.format(date).trim();
                // md5(username=帐号名&key=appKey&logintime=yyyyMMddHHmmss&签名盐)
                String sign = Md5Util.md5("username=" + MyApplication.username + "&key=" + MyApplication.appkey
                        + "&logintime=" + dateStr + "&SIGN_SALT_PLACEHOLDER");
                // The query repeats the username and timestamp that went into the hash and adds
                // the app id. The app key and the salt appear only inside the hash.
                String webStr = HttpUrl.URL_DAILY_ATTENDANCE + "?username=" + MyApplication.username + "&logintime=" + dateStr + "&sign=" + sign + "&appid=" + MyApplication.appId;
                Util.openWeb(this, "签到", webStr);
                break;
        }
    }
}
